/*
 * Stand-in for Flutter's FlutterFragment: Flutter's engine is not to be had here. The fragment
 * makes an engine when it is attached, hands it to configureFlutterEngine, and shows an empty view
 * where Flutter would draw.
 */
package io.flutter.embedding.android;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        flutterEngine = new FlutterEngine(context);
        configureFlutterEngine(flutterEngine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
