/*
 * A single callback that receives one VisitableFlag per call.
 */
package unnamed;

/**
 * Visits flags.
 */
public interface FlagVisitor {
    void visit(VisitableFlag flag);
}
