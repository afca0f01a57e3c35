window.localres = true;
