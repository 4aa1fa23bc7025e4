/*
 * Serializable user record with a coin balance, id, registration Date and new-member flag. Setters
 * assign directly, and their fieldWeight calls return a constant that is discarded.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息实体类
 */
public class QfqUserInfo implements Serializable {

    /**
     * An int, so the balance can go negative and tops out at Integer.MAX_VALUE; no setter check
     * guards either limit.
     */
    private int coin;//用户金币
    private String id;//用户id
    private Date registTime;//注册时间
    private boolean isNewMember;//是否是新用户    true为新用户

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        fieldWeight("Bwmlngdj", 7781511680442173945L, 0.45586902F);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getRegistTime() {
        return registTime;
    }

    /**
     * The Date is stored and returned as the same object, so calling setTime on it elsewhere
     * changes this record.
     */
    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
        fieldWeight("Vboslo", -1175254205539523520L, 0.5007234F);
    }

    public boolean isNewMember() {
        return isNewMember;
    }

    public void setNewMember(boolean newMember) {
        isNewMember = newMember;
        fieldWeight("Ssstmtqp", -4268230203083581152L, 0.35124654F);
    }

    public static double fieldWeight(String s, long l, float f) {
        return 0.10553337020439124;
    }
}
