package unnamed;

// What the owner of the statistics hands the stat cache and its batch.
public class StatContext {
}
