/*
 * Pager adapter that shows a fixed, caller-supplied list of prebuilt page views and loads an image
 * into each page's PhotoView when the page is attached.
 */
package com.daltavia.core.uikit.component.adapter;

import com.daltavia.core.uikit.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.welridor.library.PhotoView;

import java.util.List;


import app.image2.ImageLoader;

import app.image2.ScaleType;
public class UiKitPicturePreviewPagerAdapter extends PagerAdapter {

    /**
     * Public and shared with the caller. Page positions index straight into this list.
     */
    public List<View> views;

    public UiKitPicturePreviewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position rather than by the object argument. This relies on instantiateItem
        // returning views.get(position).
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because the page key is the view itself.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);

        PhotoView photoView = view.findViewById(R.id.photoView);
        // The image address is taken from the PhotoView's tag. With no tag it falls back to the
        // empty string.
        String url = "";
        if (photoView != null && photoView.getTag() != null) {
            url = photoView.getTag().toString();
        }
        ImageLoader.loadImage(photoView, url, ScaleType.FIT_CENTER);
        return view;
    }
}
