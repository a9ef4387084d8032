/*
 * Does all its work in the constructor: it keeps the root's info, collects nodes under rootNode,
 * and records in a bit set the key of each node that includeNode accepts.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final TrackInfo3 source;
    public final IntBitSet filtered;

    public FilteredItems(TrackNode rootNode, IntFilter includeNode){

        this.source = rootNode.info;
        List<TrackNode> nodes = TrackNode.collectNodes(4, rootNode);
        // The set is sized by the node count. An empty list leaves the set empty, and the loop
        // returns at once.
        this.filtered = new IntBitSet(nodes.size());

        int node;
        int nodeSize = nodes.size();
        int nodeProcessed = 0;
        int item = 0;

        while (true){
            if ( nodeProcessed >= nodeSize) {
                return;
            }

            node = nodeProcessed;
            item = nodeProcessed + 1;
            TrackNode child = (TrackNode) nodes.get(node);
            if (includeNode.accepts(child.key)){
                 this.filtered.add(child.key);
            }
            nodeProcessed = item;
        }
    }

}
