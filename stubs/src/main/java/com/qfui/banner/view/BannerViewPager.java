// Stand-in for the maker's qfui banner: a ViewPager of pages made from a list, turning by itself while looping.
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager {

    /** Fills one inflated page with its item. */
    public interface PageBinder<T> {
        void bind(View holder, T item, int position);
    }

    /** Milliseconds a page stays before the loop turns to the next. */
    public static final long LOOP_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looping;
    private NormalIndicator indicator;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = getAdapter();
            if (looping && a != null && a.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % a.getCount(), true);
                handler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setSelected(position);
            }
        });
    }

    /** One page per item, inflated from layoutId and filled by binder; the loop stops when lifecycle ends. */
    public <T> BannerViewPager setPages(Lifecycle lifecycle, List<T> items, final int layoutId, final PageBinder<T> binder) {
        final List<T> data = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(page, data.get(position), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) stopLoop();
            });
        }
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        PagerAdapter a = getAdapter();
        indicator.setCount(a == null ? 0 : a.getCount());
        indicator.setSelected(getCurrentItem());
        return this;
    }

    public void startLoop() {
        if (looping) return;
        looping = true;
        handler.postDelayed(turn, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }

    public boolean isLooping() {
        return looping;
    }
}
