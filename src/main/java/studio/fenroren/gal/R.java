package studio.fenroren.gal;

public final class R {
}
