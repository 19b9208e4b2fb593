package event;

/**
 * An EventBus message for the screen named by target; data is a position or a word like "upData".
 */
public class MessageEvent {
    public final String target;
    public final Object data;

    public MessageEvent(String target, Object data) {
        this.target = target;
        this.data = data;
    }
}
