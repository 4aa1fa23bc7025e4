package ran1.kd5.ggcwt.storage;

/**
 * One granted permission as the permission page lists it: a title and what it is used for.
 */
public class QfqPermissionModel {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
