package com.obraren.game.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.game.web.R;

/**
 * The page's load-error screen: a message and a refresh button.
 */
public class CommonErrorView extends FrameLayout {
    private View refreshButton;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshButton = findViewById(R.id.error_refresh);
    }

    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    /** The refresh has started: the error screen gives way to the page. */
    public void onRefresh() {
        hide();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
