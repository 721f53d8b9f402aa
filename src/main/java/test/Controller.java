/*
 * Handles a button click in a ZK window by updating a label, adding a fifty-row string list beside
 * it, and sending a small text file to the browser.
 */
package test;

import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.Filedownload;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.ListitemRenderer;
import org.zkoss.zul.Window;

public class Controller extends GenericForwardComposer<Window>{
	private static final long serialVersionUID = -2515780556917761088L;
	private Label lbl;
	
	public void onClick$btn(){
		this.lbl.setValue("button clicked");
		Listbox lbx = new Listbox();
		lbx.setVflex("1");
		if(lbx.getItemRenderer() == null){
			lbx.setItemRenderer(new ListitemRenderer<String>() {
				
				@Override
				public void render(Listitem item, String data, int index) throws Exception {
					item.setLabel(data);
				}
			});
		}
		ListModelList<String> model = new ListModelList<String>();
		for (int i = 0; i < 50; i++) {
			model.add(i+"");
		}
		lbx.setModel(model);
		// The list joins the label's parent, so every click adds another list.
		lbx.setParent(lbl.getParent());	

		// Sends the string "test" as a plain-text download named test.txt.
		Filedownload.save("test", "text/plain", "test.txt"); 
	}
}
