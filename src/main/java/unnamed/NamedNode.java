package unnamed;

import java.util.List;

/**
 * 命名节点
 */
public interface NamedNode {

    /**
     * 获取名称
     */
    String getName();

    /**
     * 链接依赖关系
     */
    void linkDependencies(List<NamedNode> parents, List<NamedNode> children);
}
