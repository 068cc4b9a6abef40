package wallpaper.ui;

/**
 * The category that CategoryActivity shows; the categories list sets it before opening that screen.
 */
public final class CategoryConfig {
    /**
     * Static, so it does not survive the process being recreated.
     */
    public static String categoryName;
}
