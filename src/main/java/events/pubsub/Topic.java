package events.pubsub;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * A stream of values that anyone may publish to; subscribers get the values published after they
 * subscribe.
 */
public class Topic<T> extends Observable<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void publish(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
