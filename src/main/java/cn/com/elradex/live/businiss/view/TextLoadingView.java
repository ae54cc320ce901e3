/*
 * Shows a status text with an animated trail of dots and starts out hidden. Visibility drives the
 * animation: becoming visible posts the dot runnable, which then reschedules itself every 600 ms,
 * while hiding or detaching the view removes it. Setting the offline text stops the cycle and
 * shows that text without dots.
 */
package cn.com.elradex.live.businiss.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.com.elradex.live.businiss.R;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewTextLoadingBinding;

import app.common2.NetworkUtils;

public class TextLoadingView extends RelativeLayout {

    public DaltaviaViewTextLoadingBinding binding;
    public Handler handler = new Handler();
    public int dotIndex = 0;
    private String LOADING_TEXT = "连接中";
    public String loadingText = LOADING_TEXT;


    public Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the cycle; it resumes only when visibility is set
            // to VISIBLE again or when the view is reattached while visible.
            if (getVisibility() == GONE || !NetworkUtils.isConnected(getContext())) {
                return;
            }

            // Each frame adds three characters, dots padded with spaces, so the text keeps the
            // same length; dotIndex 5 gives 5 % 4 = 1, which shows one dot.
            if (dotIndex % 4 == 0) {
                binding.loadingText.setText(loadingText + "   ");
            } else if (dotIndex % 4 == 1) {
                binding.loadingText.setText(loadingText + ".  ");
            } else if (dotIndex % 4 == 2) {
                binding.loadingText.setText(loadingText + ".. ");
            } else if (dotIndex % 4 == 3) {
                binding.loadingText.setText(loadingText + "...");
            }
            dotIndex++;
            handler.postDelayed(this, 600);
        }
    };

    public TextLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        binding = (DaltaviaViewTextLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.daltavia_view_text_loading, this, true);
        setVisibility(GONE);
    }

    /**
     * 显示连接中
     */
    public void showConnecting() {
        loadingText = LOADING_TEXT;
        binding.loadingText.setText(LOADING_TEXT);
        binding.rootLayout.setBackgroundResource(R.drawable.mi_shape_transparent_bg);
        binding.loadingText.setTextColor(ContextCompat.getColor(this.getContext(), android.R.color.white));
        // Setting VISIBLE here also starts the dot cycle through the overridden setVisibility.
        setVisibility(VISIBLE);
    }

    public void setLoadingText(String res) {
        this.loadingText = res;
        if ("嘉宾离线".equals(res)) {
            // For the offline text, pending frames are cancelled and the text is shown without
            // dots; any other text is picked up by the next frame.
            handler.removeCallbacks(dotsRunnable);
            binding.loadingText.setText(loadingText);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle when a visible view returns to a window, because detaching removed
        // any pending frame.
        if (getVisibility() == VISIBLE && !"嘉宾离线".equals(loadingText)) {
            handler.removeCallbacks(dotsRunnable);
            handler.postDelayed(dotsRunnable, 600);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(dotsRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            handler.removeCallbacks(dotsRunnable);
        } else {
            // Removing first leaves a single pending frame, so repeated VISIBLE calls don't speed
            // up the cycle.
            handler.removeCallbacks(dotsRunnable);
            handler.postDelayed(dotsRunnable, 600);
        }

    }

}
