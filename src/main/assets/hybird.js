// Hands the page's answers to the app (QPCaptcha copies it as hybrid.js): QPCaptchaDialog adds
// itself to the WebView as the "QPCaptcha" bridge.
var Hybrid = {
  success: function (token) { window.QPCaptcha.onSuccess(token); },
  error: function (code, msg) { window.QPCaptcha.onError(code, msg); },
  close: function () { window.QPCaptcha.onClose(); }
};
