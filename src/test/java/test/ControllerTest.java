/*
 * Drives a running ZK app on localhost:8080: loads the page, scrapes the desktop id and button
 * uuid, posts an onClick, then checks the reply for the label, a 50-item listbox and a download
 * returning "test".
 */
package test;

import static org.junit.Assert.*;
import java.net.*;
import java.util.Scanner;
import org.junit.Test;

public class ControllerTest{
	static String go(String p, String post) throws Exception{
		HttpURLConnection c = (HttpURLConnection)new URL("http://localhost:8080"+p).openConnection();
		if(post != null){
			c.setDoOutput(true);
			c.getOutputStream().write(post.getBytes());
		}
		// The \A delimiter matches only at input start, so next() returns the whole body.
		return new Scanner(c.getInputStream()).useDelimiter("\\A").next();
	}

	static String find(String s, String re){
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(re).matcher(s);
		assertTrue(re, m.find());
		return m.group(1);
	}

	@Test
	public void clickShowsListAndSendsDownload() throws Exception{
		// Shared cookies keep the page's session, so the click reaches the same desktop.
		CookieHandler.setDefault(new CookieManager());
		String page = go("/", null);
		String r = go("/zkau", "dtid="+find(page, "dt:'([^']+)").replace("\\x2D", "-")
				+"&cmd_0=onClick&uuid_0="+find(page, "'([^']+)',\\{id:'btn'"));
		assertTrue(r.contains("\"value\",\"button clicked\""));
		assertTrue(r.contains("zul.sel.Listbox") && r.contains("_totalSize:50"));
		assertEquals("test", go(find(r, "\"download\",\\[\"([^\"]+)").replace("\\/", "/"), null));
	}
}
