package cn.dalvotor.commonsdk.entry;

/** The logged-in user, as the host stores it. */
public class CommonBackLoginInfo {

    private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();

    /**
     * Null until the host stores a uid; getInstance always returns the same object.
     */
    public String userId;

    public static CommonBackLoginInfo getInstance() {
        return INSTANCE;
    }
}
