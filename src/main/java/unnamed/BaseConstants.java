package unnamed;

public abstract class BaseConstants extends t7 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
