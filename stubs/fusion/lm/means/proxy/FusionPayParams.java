/* Stand-in for the game-SDK framework that loads the plug-in. */
package fusion.lm.means.proxy;

public class FusionPayParams {

    private final int totalPrice;
    private final String productName;
    private final FusionOrder fusionOrder;

    public FusionPayParams(int totalPrice, String productName, String orderId) {
        this.totalPrice = totalPrice;
        this.productName = productName;
        this.fusionOrder = new FusionOrder(orderId);
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public FusionOrder getFusionOrder() {
        return fusionOrder;
    }

    public static class FusionOrder {

        private final String orderId;

        public FusionOrder(String orderId) {
            this.orderId = orderId;
        }

        public String getOrder_id() {
            return orderId;
        }
    }
}
