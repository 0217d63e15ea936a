package net.renralia.offline.module;

/**
 * One cell of the home grid: its position, the name of its drawable and its title.
 */
public class Item {
    private int id;
    private String image;
    private String title;

    public Item(int id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
