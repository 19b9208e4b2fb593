package event;

/**
 * An EventBus message for the screen named by target; data is a position or a word like "upData".
 */
public class MessageEvent {
    /**
     * Only target is kept, so receivers can tell which screen the event is for.
     */
    public final String target;

    public MessageEvent(String target, Object data) {
        this.target = target;
    }
}
