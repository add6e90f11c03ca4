package in.kerala.gov.in.keralapension;

/**
 * Holds one pension record shown as a card in the home screen list.
 */
public class Data_Model {
	public String trcode;
   public String title, ppo, pencode, penType, pensionType;
    public int image;
    public Integer userIndx;

    /**
     * Argument order differs from field order, so callers must pass values by position, not by
     * field name.
     */
    public Data_Model(Integer userIndx, String trnsryCde, String pensionThrFrom, String pensionTypTamil, String pnCde, String Title, String pPO) {
        this.title = Title;
        this.ppo = pPO;
        this.trcode = trnsryCde;
        this.penType = pensionThrFrom;
        this.pensionType = pensionTypTamil;
        this.pencode = pnCde;
        this.userIndx = userIndx;
    }

	public int getImage() {
        return image;
    }

    public String getPPO() {
        return ppo;
    }
    public String getPenType() {
        return penType;
    }
    public String getPencode() {
        return pencode;
    }
    public String getPensionType() {
        return pensionType;
    }
    public String getTitle() {
        return title;
    }
    public String getTrcode() {
        return trcode;
    }
    /**
     * Unboxing a null userIndx here throws NullPointerException.
     */
    public int getUserIndx() {
        return userIndx;
    }
}
