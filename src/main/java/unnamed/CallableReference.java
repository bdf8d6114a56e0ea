package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements bi, Serializable {
    public transient bi cachedReflection;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final v5 getReflection() {
        if (this.isTopLevel) {
            return new vn(this.owner);
        }
        return kq.a(this.owner);
    }
}
