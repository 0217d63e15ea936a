/*
 * Stand-in for the banner slider library (not served here), written from the app's callers: a
 * view that shows the selected slide's image, moves on every interval (stopping at the last slide
 * unless looping is on) and reports a tap with the slide's position.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int selectedSlide;
    private int interval;
    private boolean loopSlides = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int position = selectedSlide + 1;
            if (position >= adapter.getItemCount()) {
                if (!loopSlides) return;
                position = 0;
            }
            setSelectedSlide(position);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub holds a single ImageView that is rebound for each slide, so slides change only
        // by timer or by setSelectedSlide; the library slides through a scrolling list that also
        // takes swipes.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideClickListener != null) onSlideClickListener.onSlideClick(selectedSlide);
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        selectedSlide = position;
        adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView));
        schedule();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        schedule();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.onSlideClickListener = listener;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (interval > 0) handler.postDelayed(next, interval);
    }
}
