/*
 * A mutable wallpaper record. Its equality compares id, category, title and image URL, null-safe
 * through Objects.equals, and hashCode uses the same four fields so equal records hash alike.
 */
package model;

import java.util.Objects;

/** One wallpaper entry; equal when all fields match, so a stored favourite matches its source. */
public final class Wallpaper {

    public int id;
    public String category;
    public String title;
    public String imageUrl;

    public Wallpaper(int id, String category, String title, String imageUrl) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof Wallpaper)) {
            return false;
        }
        Wallpaper w = (Wallpaper) o;
        return id == w.id && Objects.equals(category, w.category) && Objects.equals(title, w.title)
                && Objects.equals(imageUrl, w.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, category, title, imageUrl);
    }
}
