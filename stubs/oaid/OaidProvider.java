// Stands in for the device's OAID service (the identifier provider of the phone maker): it answers
// an app's request asynchronously with the id and status the host's part gave it, or not at all.
package oaid;

public final class OaidProvider {
    /** Receives the provider's answer. */
    public interface Listener {
        void onAnswer(String oaid, String status);
    }

    private static volatile String[] answer;

    /** Host's part: later requests are answered with id and status. */
    public static void setAnswer(String id, String status) {
        answer = new String[]{id, status};
    }

    /** Host's part: later requests get no answer. */
    public static void clearAnswer() {
        answer = null;
    }

    public static void request(Listener listener) {
        String[] given = answer;
        if (given != null) {
            new Thread(() -> listener.onAnswer(given[0], given[1])).start();
        }
    }
}
