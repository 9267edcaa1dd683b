/*
 * Holds the five leave-message fields as plain strings behind getters and setters, each null until
 * its setter runs; nothing here checks values. The submit listener sets all five on the activity's
 * request after rejecting blanks, and LeaveMessageRequestRunnable builds the request from a form
 * through ApiRequest.leaveMessage.
 */
package unnamed;

import com.norlevik.activity.LeaveMessageActivity;

// 表单元素
public class LeaveMessageForm {

    // 姓名
    String name = null;
    // 手机
    String phone = null;
    // 公司
    String company = null;
    // 邮箱
    String email = null;
    // 内容
    String content = null;

    // 所属界面
    final LeaveMessageActivity activity;

    // 初始化
    public LeaveMessageForm(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getCompany() {
        return company;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }

}
