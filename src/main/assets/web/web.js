// Script of the section reader's page: hands the selected text back to the app (JSInterface).
function selectedText() {
    return window.getSelection ? window.getSelection().toString() : "";
}

function onCopyClicked() {
    JSInterface.callback(selectedText());
}

function onShareClicked() {
    JSInterface.callback(selectedText());
}

function highLightClicked(id) {
    var span = document.getElementById(id);
    if (span) {
        span.classList.toggle("highlight");
    }
}
