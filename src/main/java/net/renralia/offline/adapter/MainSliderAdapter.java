/*
 * Feeds the banner slider a fixed set of four images from the app's assets, picked by slide
 * position.
 */
package net.renralia.offline.adapter;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {

    @Override
    public int getItemCount() {
        // four bundled slide images in the assets
        return 4;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        // Positions outside 0 to 3 bind nothing; getItemCount keeps the slider within that range.
        switch (position) {
            case 0:
                viewHolder.bindImageSlide("file:///android_asset/icd.jpg");
                break;
            case 1:
                viewHolder.bindImageSlide("file:///android_asset/health.jpg");
                break;
            case 2:
                viewHolder.bindImageSlide("file:///android_asset/diseases.jpg");
                break;
            case 3:
                viewHolder.bindImageSlide("file:///android_asset/drugs.jpg");
                break;
        }
    }
}
