/*
 * Stand-in for the banner slider library (not served here): reports a tap with the slide's position.
 */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
