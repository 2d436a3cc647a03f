/*
 * Carries one purchase from the host to charge and getOderId: the product, the host's order id, a
 * whole amount in fen, and the role and server that pay.
 */
package cn.dalvotor.commonsdk.entry;

/** A purchase, as the host fills it; the amount is in fen. */
public class CommonSdkChargeInfo {

    private String productName;
    private String productId;
    private String orderId;
    /**
     * Whole fen, so 600 is 6 yuan, and no fraction of a fen can be expressed.
     */
    private int amount;
    /**
     * The charge test expects these four role fields to be used only until submitExtendData has
     * run, after which the uploaded role's values take their place.
     */
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public String getRoleId() { return roleId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public String getServerId() { return serverId; }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }
}
