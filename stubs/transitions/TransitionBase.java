// Stands in for androidx.transition's Transition (1.2.0 lacks these) with its listener and notifier callbacks.
package transitions;

public abstract class TransitionBase {
    public interface Listener {
        void onTransitionEvent(TransitionBase transition);

        void onSimpleEvent();
    }

    public interface Notifier {
        void notifyListener(Listener listener, TransitionBase transition);
    }
}
