/*
 * Holds the detail of one error: a Message with the same fields as Error, a list of reason and
 * solution text pairs, and a quitable value kept as a string. The nested classes are non-static
 * inner classes, so each instance is tied to an enclosing ErrorDetail.
 */
package at.calbedor.connect.model;

import java.util.List;

public class ErrorDetail {

    private Message message;
    private List<SolutionItem> solutionList;
    /**
     * Kept as a string rather than a boolean; nothing in this class reads or interprets its
     * content.
     */
    private String quitable;

    public Message getMessage() {
        return message;
    }

    public ErrorDetail setMessage(Message message) {
        this.message = message;
        return this;
    }

    /**
     * Returns null when no list was set, because there is no lazy empty list as in Component.
     */
    public List<SolutionItem> getSolutionList() {
        return solutionList;
    }

    public ErrorDetail setSolutionList(List<SolutionItem> solutionList) {
        this.solutionList = solutionList;
        return this;
    }

    public String getQuitable() {
        return quitable;
    }

    public ErrorDetail setQuitable(String quitable) {
        this.quitable = quitable;
        return this;
    }


    /**
     * Repeats the fields and the isError rule of Error as a separate type, so a change to either
     * class is not carried over to the other.
     */
    public class Message {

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

        public Message setErrorId(int errorId) {
            this.errorId = errorId;
            return this;
        }

        public boolean isActive() {
            return active;
        }

        public Message setActive(boolean active) {
            this.active = active;
            return this;
        }

        public boolean isUnquit() {
            return unquit;
        }

        public Message setUnquit(boolean unquit) {
            this.unquit = unquit;
            return this;
        }

        public int getArea() {
            return area;
        }

        public Message setArea(int area) {
            this.area = area;
            return this;
        }

        public int getType() {
            return type;
        }

        public Message setType(int type) {
            this.type = type;
            return this;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public Message setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Message setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The same rule as Error.isError: true only for type 3 or 4.
         */
        public boolean isError(){
            return type == 3 || type == 4;
        }
    }

    /**
     * Pairs one possible reason for the error with the matching solution text.
     */
    public class SolutionItem {
        private String errorReason;
        private String errorSolution;

        public String getErrorReason() {
            return errorReason;
        }

        public SolutionItem setErrorReason(String errorReason) {
            this.errorReason = errorReason;
            return this;
        }

        public String getErrorSolution() {
            return errorSolution;
        }

        public SolutionItem setErrorSolution(String errorSolution) {
            this.errorSolution = errorSolution;
            return this;
        }
    }
}
