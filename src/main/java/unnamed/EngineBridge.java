package unnamed;

/** The engine side that the platform views' renderer talks to. */
public interface EngineBridge {
}
