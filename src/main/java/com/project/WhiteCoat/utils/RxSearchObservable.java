/*
 * Turns an EditText's edits into a stream of its whole current text, fed by a text watcher into a
 * PublishSubject.
 */
package com.project.WhiteCoat.utils;

import android.text.Editable;
import android.widget.EditText;

import com.project.WhiteCoat.base.WCTextWatcher;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxSearchObservable {

    /** The field's text after each change. */
    public static Observable<String> fromView(EditText editText) {
        // A PublishSubject replays nothing, so a subscriber sees only edits made after it
        // subscribes; each call adds another watcher, and none is removed here.
        PublishSubject<String> subject = PublishSubject.create();
        editText.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                subject.onNext(s.toString());
            }
        });
        return subject;
    }
}
