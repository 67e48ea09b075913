// Stand-in for the maker's image-size helper.
package calc;

public final class ImageScaleUtil {

    public static final ImageScaleUtil INSTANCE = new ImageScaleUtil();

    private ImageScaleUtil() {
    }

    /**
     * The scale that fits a picture width wide into maxWidth (maxWidth / width); its height times
     * this is the height it is shown at. minWidth stands in for a width of 0 or less.
     */
    public double computeScaledHeight(int maxWidth, int width, int minWidth) {
        int w = width > 0 ? width : Math.max(1, minWidth);
        return (double) maxWidth / w;
    }
}
