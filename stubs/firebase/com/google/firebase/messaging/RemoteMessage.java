// Stand-in for Google's Firebase Cloud Messaging (RemoteMessage of firebase-messaging), which can't
// be reached here: a run or test builds the incoming message itself.
package com.google.firebase.messaging;

public class RemoteMessage {

    private final Notification notification;

    /**
     * A message with a notification payload, or a data-only message when title and body are both
     * null.
     */
    public RemoteMessage(String title, String body) {
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
