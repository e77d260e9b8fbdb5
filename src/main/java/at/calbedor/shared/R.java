package at.calbedor.shared;

public final class R {

    private R() {

    }
}
