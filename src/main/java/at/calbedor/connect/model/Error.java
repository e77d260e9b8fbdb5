/*
 * Holds one error or notice entry with an id, area, type, timestamp and message text, with setters
 * that return the receiver for chaining. isError counts only type 3 and type 4 as errors.
 */
package at.calbedor.connect.model;

public class Error {

    private int errorId;
    private boolean active;
    private boolean unquit;
    private int area;
    private int type;
    private long timeStamp;
    private String message;

    public int getErrorId() {
        return errorId;
    }

    public Error setErrorId(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public Error setActive(boolean active) {
        this.active = active;
        return this;
    }

    public boolean isUnquit() {
        return unquit;
    }

    public Error setUnquit(boolean unquit) {
        this.unquit = unquit;
        return this;
    }

    public int getArea() {
        return area;
    }

    public Error setArea(int area) {
        this.area = area;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Any other type value, such as 2, returns false, so entries of other types are not errors by
     * this rule.
     */
    public boolean isError() {
        return type == 3 || type == 4;
    }

    public Error setType(int type) {
        this.type = type;
        return this;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public Error setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public Error setMessage(String message) {
        this.message = message;
        return this;
    }
}
