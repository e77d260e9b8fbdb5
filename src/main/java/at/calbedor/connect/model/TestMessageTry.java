/*
 * Holds a try count, a maxTries limit, a delivery-enabled flag and a type string. Its setters
 * return void and cannot be chained. No code here checks count against maxTries.
 */
package at.calbedor.connect.model;

public class TestMessageTry {
    private int count;
    private int maxTries;
    private boolean messageDeliveryEnabled;
    private String type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxTries() {
        return maxTries;
    }

    public void setMaxTries(int maxTries) {
        this.maxTries = maxTries;
    }

    public boolean isMessageDeliveryEnabled() {
        return messageDeliveryEnabled;
    }

    public void setMessageDeliveryEnabled(boolean messageDeliveryEnabled) {
        this.messageDeliveryEnabled = messageDeliveryEnabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
