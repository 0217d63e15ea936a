package net.renralia.offline.module;

/**
 * One row of tbcategory: id, name (judul), code (chapter) and the id of its class.
 */
public class Categorie {
    private int id;
    private String name;
    private String code;
    private int idclass;

    public Categorie(int id, String name, String code, int idclass) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.idclass = idclass;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getidclass() {
        return idclass;
    }
}
