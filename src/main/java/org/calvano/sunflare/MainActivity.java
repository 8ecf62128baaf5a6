package org.calvano.sunflare;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(ReleaseChannelPlugin.class);
        registerPlugin(NowPlayingPlugin.class);
        // The saved release channel picks the start config before the bridge is made.
        config = ReleaseChannelPlugin.startConfig(this);
        super.onCreate(savedInstanceState);
        ReleaseChannelPlugin.watchBetaLoad(this, getBridge());
    }
}
