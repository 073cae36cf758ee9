package coroutine;

/** The continuation a suspending call resumes */
public interface Continuation {
}
