/*
 * Holds a named array of bn0 nodes. The copy constructor and setPathData both build new bn0
 * objects from the given ones, except when setPathData can overwrite the current nodes in place.
 */
package unnamed;

public abstract class PathHolder extends t61 {
    public String pathName;


    public int flags = 0;

    public bn0[] pathData = null;

    public PathHolder() {
    }

    /**
     * @param source to be cloned.
     */
    public PathHolder(PathHolder source) {
        // flags is not copied and stays 0, and a source with null pathData throws here.
        pathName = source.pathName;
        bn0[] sourceData = source.pathData;
        bn0[] copy = new bn0[sourceData.length];
        for (int i = 0; i < sourceData.length; i++) {
            copy[i] = new bn0(sourceData[i]);
        }
        pathData = copy;
    }

    public bn0[] getPathData() {
        return pathData;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathData(bn0[] nodes) {
        bn0[] current = this.pathData;
        int i = 0;
        // 节点类型与参数个数都一致时原地更新，否则整体深拷贝
        sameShape: {
            // The in-place path keeps the same array and node objects, so an array obtained
            // earlier from getPathData sees the new values. Example: current nodes with 2 and 6
            // floats, against new nodes with 2 and 2, fail the check and get a full copy.
            if (current != null && nodes != null && current.length == nodes.length) {
                for (int j = 0; j < current.length; j++) {
                    bn0 node = current[j];
                    bn0 other = nodes[j];
                    if (node.a != other.a || node.b.length != other.b.length) {
                        break sameShape;
                    }
                }
                for (int j = 0; j < nodes.length; j++) {
                    current[j].a = nodes[j].a;
                    float[] params = nodes[j].b;
                    for (int k = 0; k < params.length; k++) {
                        current[j].b[k] = params[k];
                    }
                }
                return;
            }
        }
        bn0[] copy = new bn0[nodes.length];
        for (; i < nodes.length; i++) {
            copy[i] = new bn0(nodes[i]);
        }
        this.pathData = copy;
    }
}
