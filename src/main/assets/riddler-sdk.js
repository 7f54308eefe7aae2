// The captcha itself (QPCaptcha copies it as sdk.js): labels in the page's language, a pass that
// answers a token made from the app id and the time, a close, and an error once `expired` seconds
// pass unanswered.
var Riddler = {
  labels: {
    'zh-cn': {title: '请点击按钮完成验证', pass: '我不是机器人', close: '关闭', expired: '验证已过期'},
    'en': {title: 'Tap the button to verify', pass: "I'm not a robot", close: 'Close', expired: 'The check has expired'}
  },
  start: function (appId, lang, expired, langPack, answer) {
    var l = Object.assign({}, this.labels[lang] || this.labels['zh-cn'], langPack ? JSON.parse(langPack) : {});
    ['title', 'pass', 'close'].forEach(function (id) { document.getElementById(id).textContent = l[id]; });
    var timer = setTimeout(function () { answer.error(408, l.expired); }, (expired || 30) * 1000);
    document.getElementById('pass').onclick = function () {
      clearTimeout(timer);
      answer.success(appId + '.' + Date.now().toString(36) + '.' + Math.random().toString(36).slice(2));
    };
    document.getElementById('close').onclick = function () { clearTimeout(timer); answer.close(); };
  }
};
