// Stand-in for Google's Firebase Cloud Messaging (FirebaseMessaging of firebase-messaging), which
// can't be reached here: the registration token is made on the device instead of by Google's servers.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The device's registration token, the same for the whole process, in an already completed task.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
