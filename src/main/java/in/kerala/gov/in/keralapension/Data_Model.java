/*
 * Holds the fields of one record shown on a home-screen card; they are set once through the
 * constructor and read through getters.
 */
package in.kerala.gov.in.keralapension;

public class Data_Model {
	public String trcode;
   public String title, ppo, pencode, penType, pensionType;
    /**
     * The constructor never sets image, so getImage returns 0 unless the public field is assigned.
     */
    public int image;
    public Integer userIndx;

    public Data_Model(Integer userIndx, String trcode, String penType, String pensionType, String pencode, String title, String ppo) {
        this.title = title;
        this.ppo = ppo;
        this.trcode = trcode;
        this.penType = penType;
        this.pensionType = pensionType;
        this.pencode = pencode;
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
     * Unboxes userIndx, so a null index passed to the constructor throws NullPointerException
     * here.
     */
    public int getUserIndx() {
        return userIndx;
    }
}
