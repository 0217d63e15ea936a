package net.renralia.offline.module;

/**
 * One row of tbclass: id, name (nama), block count and sort order.
 */
public class Chapter {
    private int id;
    private String numcapter;
    private int batas;
    private int sortOrder;

    public Chapter(int id, String numcapter, int batas, int sortOrder) {
        this.id = id;
        this.numcapter = numcapter;
        this.batas = batas;
        this.sortOrder = sortOrder;
    }

    public int getId() {
        return id;
    }

    public String getNumcapter() {
        return numcapter;
    }

    public int getBatas() {
        return batas;
    }
}
