/*
 * Wraps a boolean and lets a FlagVisitor read it: accept passes this object to visitor.visit, and
 * getVisitableType reports FlagVisitor.class.
 */
package unnamed;

public class VisitableFlag extends Visitable<FlagVisitor> {
    private boolean flag;

    public VisitableFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Class<FlagVisitor> getVisitableType() {
        return FlagVisitor.class;
    }

    @Override
    public void accept(FlagVisitor visitor) {
        visitor.visit(this);
    }

    public boolean isFlag() {
        return flag;
    }
}
