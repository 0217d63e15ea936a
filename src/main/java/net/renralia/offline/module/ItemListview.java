package net.renralia.offline.module;

/**
 * One drug row of a list: id, name, category id, then the picture name and the short text that
 * DataBaseHelper reads into the fourth and fifth places (for favourites, the category's title and
 * code).
 */
public class ItemListview {
    private int id;
    private String title;
    private int idCat;
    private String gambar;
    private String singkatan;

    public ItemListview(int id, String title, int idCat, String gambar, String singkatan) {
        this.id = id;
        this.title = title;
        this.idCat = idCat;
        this.gambar = gambar;
        this.singkatan = singkatan;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGambar() {
        return gambar;
    }

    public String getSingkatan() {
        return singkatan;
    }
}
